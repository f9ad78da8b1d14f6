package app.view.style;

/**
* All classes representing styles should implement this.
*/
public interface Styled {
}
