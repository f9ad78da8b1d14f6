package app.view.style.model;

public interface TextStyle extends StyleBase {

	public void setText(String newText);

	/***
	* Gets the name of this element.
	* 
	* @return The name string.
	*/
	public String getText();
	
	public void setColorModel(ColorModel newColorModel);
	
	public ColorModel getColorModel();
	
	public void setFontSpec(String newFontName, int newSize, int newStyle);

	/**
	* Sets the font model for this block.
	* 
	* @param fontModel Font model.
	*/
	public void setFontModel(FontModel fontModel);

	/**
	* Gets the font model for this element.
	* 
	* @return Font model.
	*/
	public FontModel getFontModel();

	/**
	* Sets the boldness flag for the font.
	* 
	* @param bold Bold flag.
	*/
	public void setBold(boolean bold);

	/**
	* Tests whether the font is bold.
	* 
	* @return <i>true</i> if bold, otherwise <i>false</i>.
	*/
	public boolean isBold();
}
