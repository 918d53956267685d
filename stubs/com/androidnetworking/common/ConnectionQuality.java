// A stand-in for Fast Android Networking's ConnectionQuality, which no registry serves.
package com.androidnetworking.common;

public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
