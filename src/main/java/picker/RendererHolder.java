/*
 * A mutable holder for a RenderSurface, which is null until it is set.
 */
package picker;

import io.flutter.embedding.engine.renderer.RenderSurface;

public class RendererHolder {
   public RenderSurface surface;
}
