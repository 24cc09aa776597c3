/*
 * Contract for anything that can be shown and dismissed.
 */
package app.ui.visibility;

public interface VisibilityController {
    void dismiss();

    void show();
}
