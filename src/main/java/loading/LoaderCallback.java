package loading;

public interface LoaderCallback {
   // The loader asks to continue loading
   void notifyUpdate(SequentialLoader loader);
}
