// Stand-in for AndEngine's VertexBufferObjectManager: a plain token passed to entities; there are no GPU buffers here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
