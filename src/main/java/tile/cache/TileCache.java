/*
 * Contract for storing, fetching and clearing grid tiles keyed by x and y coordinates.
 */
package tile.cache;

import gridlayout.Grid;

public interface TileCache {
    Grid getTile(int x, int y);
    void putTile(int x, int y, Grid tile);
    void clear();
}
