package picker;

import io.flutter.embedding.engine.renderer.RenderSurface;

/**
 * Told of the surface that the renderer hands in, and when to drop it.
 */
public interface RenderCallback {
   void setRenderSurface(RenderSurface surface);

   void clearCache();

   // An event that needs no action
   void onEmptyEvent();
}
