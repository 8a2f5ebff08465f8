package fr.selberex.android.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import fr.selberex.android.utils.Constants;
import fr.selberex.android.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class implements {@link TileProvider} and manages a cache for downloaded tiles. If the tiles are not
 * found in the cache, it uses a custom server to load the tiles.
 */
public class SelberexTilesProvider implements TileProvider {

    /**
     * Tile edge in pixels that is passed to Tile; the high-density value is 1.5 times the standard
     * one (768 = 512 × 1.5).
     */
    private static int tileSizeStandard = 512;
    private static int tileSizeHighDensity = 768;
    /**
     * Static and assigned by each constructor, so the last provider created sets the size and URL
     * for every instance.
     */
    private static int tileSize;

    private static String urlStandard = "https://tiles.example/wmts/z/n/%d/%d/%d.png";
    private static String urlHighDensity = "https://tiles.example/wmts/u/x/%d/%d/%d.png";
    private static String urlTemplate;

    private String tilesFolder;
    /**
     * Static as well: the preference read by the most recently built provider applies to all
     * instances.
     */
    private static boolean cacheEnabled;

    /**
     * Creates a new {@link SelberexTilesProvider} Object.
     */
    public SelberexTilesProvider(final Context context) {
        // use the internal application directory to store tiles.
        tilesFolder = context.getDir("tilesFolder", Context.MODE_PRIVATE).getAbsolutePath();

        // check if caching is enabled
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The key spelling must stay as written, or values already stored under it will no longer
        // be read.
        cacheEnabled = prefs.getBoolean("tilesChacheEnabled", true);

        float density = context.getResources().getDisplayMetrics().density;
        // Screens of density 2.0 or more, such as xhdpi, get the larger tiles; for example 1.5
        // uses 512-pixel tiles.
        if (density >= 2.0f) {
            tileSize = tileSizeHighDensity;
            urlTemplate = urlHighDensity;
        } else {
            tileSize = tileSizeStandard;
            urlTemplate = urlStandard;
        }
    }

    /**
     * Returns an {@link URL} object to load the requested tile
     */
    private synchronized URL getTileUrl(int x, int y, int zoom, boolean getLocalFile) {
        URL url = null;
        try {
            if (getLocalFile) {
                // The cache path has the form tilesFolder/zoom/x/y, which must match getCacheFile;
                // for example tile x=3, y=5 at zoom 12 is stored at tilesFolder/12/3/5.
                url = new URL("file:///" + tilesFolder + "/" + String.valueOf(zoom)
                        + "/" + String.valueOf(x) + "/" + String.valueOf(y));
            } else {
                // The format arguments are given in the order zoom, x, y, to match the %d slots in
                // the template.
                url = new URL(String.format(urlTemplate, zoom, x, y));
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * @see com.google.android.gms.maps.model.TileProvider#getTile(int, int, int)
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {

        // Zoom levels outside the configured range return NO_TILE, so no request is made for them.
        if (zoom < Constants.minZoomLevel || zoom > Constants.maxZoomLevel) {
            return NO_TILE;
        }

        boolean getFromCache = false;
        // if caching is enabled, try to find the tile in cache
        if (cacheEnabled) {
            // check if the tile is present on cache
            File tile = getCacheFile(x, y, zoom, false);
            // A zero-length file counts as missing, so a partly written cache entry gets
            // downloaded again.
            getFromCache = tile.exists() && tile.length() > 0;
        }

        // get the url to read; null if it could not be built
        URL url = getTileUrl(x, y, zoom, getFromCache);

        // if the url is null
        if (url == null) {
            // if this if already using cache, then use the normal server
            if (getFromCache) {
                // When the cache URL cannot be built, the tile is fetched from the server and then
                // stored as a new cache entry.
                getFromCache = false;
                url = getTileUrl(x, y, zoom, false);
            }

            // if url is still null, there are no tiles.
            if (url == null) {
                return NO_TILE;
            }
        }

        Tile t = null;
        try {
            InputStream ipStream = url.openStream();
            // convert the inputStream to byte[] so we can save it
            byte[] tileData = Utils.readBytes(ipStream);
            t = new Tile(tileSize, tileSize, tileData);

            // if caching is enabled, write this object to cache
            if (cacheEnabled) {
                // A tile read from the cache is queued as a refresh; a downloaded tile is queued
                // to be written as is.
                CacheRequest request = new CacheRequest(x, y, zoom, getFromCache, tileData);
                new CacheWriteTask().execute(request);
            }

            ipStream.close();
        } catch (IOException e) {
            // A read failure returns null rather than NO_TILE.
            t = null;
        }

        return t;
    }

    /**
     * Returns a {@link File} Object representing the tile passed as arguments
     *
     * @param x          Tile's x position
     * @param y          Tile's y position
     * @param zoom       Tile's zoom level
     * @param createDirs Create the folder structure
     * @return {@link File} Object representing the Tile
     */
    File getCacheFile(int x, int y, int zoom, Boolean createDirs) {
        // Directories are created only when writing, level by level, because mkdir does not create
        // parent directories.
        if (createDirs) {
            // make sure the folder structure exists
            File file = new File(tilesFolder + "/" + String.valueOf(zoom) + "/" + String.valueOf(x));
            if (!file.isDirectory()) {
                File zFolder = new File(tilesFolder + "/" + String.valueOf(zoom));
                if (!zFolder.isDirectory()) {
                    zFolder.mkdir();
                }
                file.mkdir();
            }
        }

        return new File(tilesFolder + "/" + String.valueOf(zoom)
                + "/" + String.valueOf(x), String.valueOf(y));
    }

    /**
     * Downloads the tile again if the cached copy is outdated and rewrites the cached file
     *
     * @param x    Tile's x position
     * @param y    Tile's y position
     * @param zoom Tile's zoom
     */
    void refreshCachedTile(int x, int y, int zoom) {
        // get the cached tile
        File tileFile = getCacheFile(x, y, zoom, false);
        if (!tileFile.exists()) {
            return;
        }

        // get the tile url
        URL url = getTileUrl(x, y, zoom, false);
        long now = System.currentTimeMillis();
        long lastModified = tileFile.lastModified();

        // Cached tiles younger than a week are left alone; an older tile is checked with
        // If-Modified-Since.
        if (now - lastModified > Constants.oneWeekMillis) {
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setIfModifiedSince(lastModified);
                int status = connection.getResponseCode();

                if (status == HttpURLConnection.HTTP_OK) {
                    // read and write the cached image
                    InputStream ipStream = connection.getInputStream();
                    byte[] tileData = Utils.readBytes(ipStream);
                    writeTileFile(tileData, tileFile);

                } else if (status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // just update the file's lastModified time
                    tileFile.setLastModified(now);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reescrives the file passed as parameter with the byte[] passed as parameter
     *
     * @param tileData Byte[] containing the image
     * @param tileFile File to reescrive
     */
    void writeTileFile(byte[] tileData, File tileFile) {
        // Null or empty data is never written, so an existing cache file is kept.
        if (tileData != null && tileData.length > 0) {
            try {
                FileOutputStream fos = new FileOutputStream(tileFile);
                fos.write(tileData);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // something went wrong, delete the file.
                if (tileFile != null && tileFile.exists()) {
                    // A failed write deletes the file, so a truncated tile is not served later.
                    tileFile.delete();
                }
            }
        }
    }

    /**
     * Runs cache writes and refreshes off the calling thread; it handles only the first request
     * passed to it.
     */
    class CacheWriteTask extends AsyncTask<CacheRequest, Void, Void> {

        @Override
        protected Void doInBackground(CacheRequest... params) {
            CacheRequest req = params[0];
            if (req.needsRefresh) {
                refreshCachedTile(req.x, req.y, req.zoom);
            } else {
                File tileFile = getCacheFile(req.x, req.y, req.zoom, true);
                writeTileFile(req.data, tileFile);
            }
            return null;
        }
    }

    /**
     * Holds everything one background cache operation needs; data is only used when needsRefresh
     * is false.
     */
    private static class CacheRequest {

        int x;
        int y;
        int zoom;
        byte[] data;
        Boolean needsRefresh;

        CacheRequest(int x, int y, int zoom, Boolean refresh, byte[] data) {
            this.x = x;
            this.y = y;
            this.zoom = zoom;
            this.needsRefresh = refresh;
            this.data = data;
        }
    }
}
