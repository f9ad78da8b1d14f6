package app.view.style.holder;

import app.util.ByteUtils;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

/**
 * Class defining a transport model for images.
 */
public class ImageHolder implements Holder {

	private MediaTracker tracker = new MediaTracker(new Panel());
	private int loadCounter = 0, imageId;
	private Image image;
	private Toolkit toolkit = Toolkit.getDefaultToolkit();

	/**
	 * Class constructor.
	 */
	public ImageHolder() {
		this((Image)null);
	}

	/**
	 * Class constructor.
	 *
	 * @param image Internal image to be used.
	 */
	public ImageHolder(Image image) {
		super();
		setImage(image);
	}

	/**
	 * Class constructor.
	 *
	 * @param image Raw byte image.
	 */
	public ImageHolder(byte[] image) {
		super();
		setImageBytes(image);
	}

	/**
	 * Class constructor.
	 *
	 * @param location Local resource location.
	 */
	public ImageHolder(String location) {
		super();
		loadImageResource(location);
	}

	/**
	 * Gets the image.
	 *
	 * @return Internal image.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Sets the image.
	 *
	 * @param newImage Internal image to be used.
	 */
	public void setImage(Image newImage) {
		this.image = newImage;
		this.imageId = registerImage(image);
	}

	/**
	 * Reassembles the image from a byte array.
	 *
	 * @param image Raw byte image.
	 */
	public void setImageBytes(byte[] image) {
		if (image != null) {
			this.image = toolkit.createImage(image);
			this.imageId = registerImage(this.image);
		} else {
			this.image = null;
		}
	}

	/**
	 * Reassembles the image from a URL source using the toolkit.
	 *
	 * @param image URL location.
	 */
	public void setImageUrl(URL image) {
		loadImageUrl(image, true);
	}

	/**
	 * Reassembles the image from a URL source.
	 *
	 * @param image URL location.
	 * @param sync If set to true, the toolkit creates the image from the URL.
	 *             Otherwise, the bytes are read from the URL stream.
	 */
	public void loadImageUrl(URL image, boolean sync) {

		if (!sync) {
			try {
				setImageBytes(ByteUtils.readAll(image.openStream()));
			} catch (IOException ioe) {
				this.image = null;
			}
		} else {
			this.image = toolkit.getImage(image);
			this.imageId = registerImage(this.image);
		}
	}

	/**
	 * Reassembles the image from a local resource.
	 *
	 * @param image Local resource name.
	 */
	public void loadImageResource(String image) {
		setImageUrl(getClass().getResource(image));
	}

	/**
	 * Registers the image with the tracker under a new id and starts loading it.
	 * Null images are not registered and get the id -1.
	 */
	private int registerImage(Image image) {

		int id = -1;

		if (image == null) {
			return id;
		}
		synchronized(tracker) {
			id = loadCounter++;
		}
		tracker.addImage(image, id);
		tracker.checkID(id, true);

		return id;
	}

	/***
	 * Tests whether the image has been loaded.
	 *
	 * @return <i>true</i> if the image has been loaded, otherwise <i>false</i>.
	 */
	public boolean isLoaded() {

		if ((imageId == -1) || (image == null)) {
			return false;
		}

		return tracker.checkID(imageId);
	}

	/***
	 * Tests whether an error occured while loading the image.
	 *
	 * @return <i>true</i> if an error occured otherwise <i>false</i>.
	 */
	public boolean isError() {

		if ((imageId == -1) || (image == null)) {
			return false;
		}

		return tracker.isErrorID(imageId);
	}
}
