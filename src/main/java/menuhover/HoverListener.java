package menuhover;

import menu.MenuEntry;
import menu.MenuModel;

/**
 * Told when the pointer comes to an item of a menu and when it leaves it.
 */
public interface HoverListener {
   void scheduleAtTime(MenuModel menu, MenuEntry item);

   void cancelScheduled(MenuModel menu, MenuEntry item);
}
