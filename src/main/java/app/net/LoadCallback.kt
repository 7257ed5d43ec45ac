// The image-load callback AppRepository implements for the image dialog (hide the progress on success; progress off and retry on on failure).
package app.net

interface LoadCallback {
    fun onLoaded()

    fun onLoadFailed()
}
