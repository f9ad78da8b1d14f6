package app.view.style.model;

public interface StyleFactory {

	/**
	* Creates a new text block.
	* 
	* @return A text block instance implementing the TextStyle interface.
	*/
	public TextStyle createBlock();

	/**
	* Creates a new named text block.
	* 
	* @param name Block name inside the document.
	* @return A text block instance implementing the TextStyle interface.
	*/
	public TextStyle createNamedBlock(String name);

	/**
	* Unmarshals a style node from a byte array.
	*
	* @param data Serialized document model.
	* @return The unmarshalled model.
	*/
	public StyleNode loadElement(byte[] data);

	/**
	* Finds an element with the given name.
	*
	* @param name Element name.
	* @return Element instance implementing the StyleNode interface.
	*/
	public StyleNode findElement(String name);

	/**
	* @return A new color model.
	*/
	public ColorModel createColorModel();

	/**
	* @return A new font model.
	*/
	public FontModel createFontModel();
}
