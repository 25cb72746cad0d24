/*
 * Declares callbacks for an item being added to or removed from a MenuBuilder.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemChangeListener {
    void onMenuItemAdded(MenuBuilder menu, MenuItemImpl item);

    void onMenuItemRemoved(MenuBuilder menu, MenuItemImpl item);
}
