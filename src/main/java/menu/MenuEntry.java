package menu;

public class MenuEntry {
   public boolean enabled = true;
   // Null when the item has no submenu
   public MenuModel subMenu;
}
