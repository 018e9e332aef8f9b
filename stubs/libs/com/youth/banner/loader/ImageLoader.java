// Stand-in for Banner 1.4 (com.youth.banner.loader), not served by any registry: the base of the app's image loaders.
package com.youth.banner.loader;

public abstract class ImageLoader implements ImageLoaderInterface {
}
