/*
 * Ties an open popup entry to the menu that it shows.
 */
package menu;

public class PopupMenuInfo {
   public final MenuModel menu;

   public PopupMenuInfo(MenuModel menu) {
      this.menu = menu;
   }
}
