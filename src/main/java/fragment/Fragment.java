package fragment;

public class Fragment extends BaseFragment {
   // Set when the fragment must have a View once its view owner is observed
   public boolean requiresView;
}
