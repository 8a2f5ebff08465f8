package eu.zensarel.rceandroidlibrary.driver

enum class DriverType {
    DRIVER_ALIEN
}
