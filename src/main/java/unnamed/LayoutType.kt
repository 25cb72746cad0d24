package unnamed

/** How a library tab lays out its items: a grid of cards or a list of rows. */
enum class LayoutType { GRID, LINEAR }
