/*
 * Pairs a language's display name with its code, both plain strings set through setters.
 */
package com.fenberix.postressaludables.entity;

public class Idioma {

    private String Nombre;
    private String Siglas;

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getSiglas() {
        return Siglas;
    }

    public void setSiglas(String siglas) {
        Siglas = siglas;
    }
}
