/*
 * Holds one dessert category: its key, display name, image reference and number of desserts.
 */
package com.fenberix.postressaludables.entity;

public class Categoria {

    /**
     * Field names match the class and start in capitals, so a field-name mapper such as Gson
     * expects JSON keys spelled exactly this way.
     */
    private String Categoria;
    private String Nombre;
    private String Imagen;
    private int CantidadPostres;

    public Categoria(String categoria, String nombre, String imagen, int cantidadPostres) {
        Categoria = categoria;
        Nombre = nombre;
        Imagen = imagen;
        CantidadPostres = cantidadPostres;
    }

    /**
     * The empty constructor lets reflective mappers build instances.
     */
    public Categoria() {
    }

    public String getCategoria() {
        return Categoria;
    }

    public void setCategoria(String categoria) {
        Categoria = categoria;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public int getCantidadPostres() {
        return CantidadPostres;
    }

    public void setCantidadPostres(int cantidadPostres) {
        CantidadPostres = cantidadPostres;
    }
}
