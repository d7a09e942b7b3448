/*
 * Carries one dessert's data. DetallePostreActivity builds it with Gson from the first element of
 * the detail response, so JSON keys must match these capitalized field names. It then shows
 * Tiempo, Porciones, Preparacion and Nombre as text and passes Imagen to Glide.
 */
package com.fenberix.postressaludables.entity;

public class Postre {

    /**
     * The numeric id is stored as an int, while the activity passes the same id around as a string
     * extra and parses it for Room.
     */
    private int Postre;
    private String Nombre;
    private String Ingredientes;
    private String Preparacion;
    /**
     * Time and servings stay strings and are shown as received.
     */
    private String Tiempo;
    private String Porciones;
    private String Categoria;
    private String Imagen;
    private String Idioma;

    public int getPostre() {
        return Postre;
    }

    public void setPostre(int postre) {
        Postre = postre;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getIngredientes() {
        return Ingredientes;
    }

    public void setIngredientes(String ingredientes) {
        Ingredientes = ingredientes;
    }

    public String getPreparacion() {
        return Preparacion;
    }

    public void setPreparacion(String preparacion) {
        Preparacion = preparacion;
    }

    public String getTiempo() {
        return Tiempo;
    }

    public void setTiempo(String tiempo) {
        Tiempo = tiempo;
    }

    public String getPorciones() {
        return Porciones;
    }

    public void setPorciones(String porciones) {
        Porciones = porciones;
    }

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getIdioma() {
        return Idioma;
    }

    public void setIdioma(String idioma) {
        Idioma = idioma;
    }
}
