// Stand-in for the Flutter engine's render surface; the engine is a host and is not rebuilt.
package io.flutter.embedding.engine.renderer;

public interface RenderSurface {
}
