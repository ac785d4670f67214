package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup whose menus cascade, outermost first.
 */
public class CascadingPopup {
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final ArrayList<PopupMenuInfo> menuInfos = new ArrayList<>();

   public void open(MenuModel menu) {
      menuInfos.add(new PopupMenuInfo(menu));
   }

   // Closes the menu and those cascaded after it
   public void close(MenuModel menu) {
      for (int i = 0; i < menuInfos.size(); i++) {
         if (menuInfos.get(i).menu == menu) {
            menuInfos.subList(i, menuInfos.size()).clear();
            return;
         }
      }
   }
}
