package tasks;

import app.plugin.MultiHandler;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupMenuInfo;

/**
 * Kind 1, the only one: after a hover rests on item of menu, closes the menus after it, from next
 * on, then opens the item's submenu when it has one and is enabled.
 */
public class HoverTask implements Runnable {
   final MultiHandler handler;
   final PopupMenuInfo next;
   final MenuEntry item;

   public HoverTask(MultiHandler handler, PopupMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
      this.handler = handler;
      this.next = next;
      this.item = item;
   }

   @Override
   public void run() {
      CascadingPopup popup = (CascadingPopup)handler.payload;
      if (next != null) {
         popup.close(next.menu);
      }
      if (item.enabled && item.subMenu != null) {
         popup.open(item.subMenu);
      }
   }
}
