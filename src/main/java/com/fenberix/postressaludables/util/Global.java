/*
 * Holds a process-wide counter that DetallePostreActivity cycles to space out interstitial ads.
 */
package com.fenberix.postressaludables.util;

public class Global {
    public static int contadorPublicidad = 0;
}
