// Stand-in for AndEngine's ITexture: a marker for textures handed to the TextureManager; nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
}
