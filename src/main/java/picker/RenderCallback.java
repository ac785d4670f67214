package picker;

import io.flutter.embedding.engine.renderer.l_2;

/**
 * Told of the surface that the renderer hands in, and when to drop it.
 */
public interface RenderCallback {
   void setRenderSurface(l_2 surface);

   void clearCache();

   // An event that needs no action
   void onEmptyEvent();
}
