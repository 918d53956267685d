package id.co.obrolia.common.utils.digital_size

/**
 * Constants run from the smallest unit to the largest, with UNKNOWN after GIGABYTE.
 */
enum class DigitalSizeUnit(index: Int) {
    BYTE(0),
    KILOBYTE(1),
    MEGABYTE(2),
    GIGABYTE(3),
    UNKNOWN(4)}
