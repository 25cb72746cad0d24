package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Implementers of this interface may receive messages about changes to a menu.
 */

public interface MenuPresenterCallback {
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    public boolean onOpenSubMenu(MenuBuilder subMenu);
}
