/*
 * Describes one ingredient line of a dessert. DetallePostreActivity fills a list of these with
 * Gson from the second element of the detail response, matching keys to these capitalized field
 * names, and uses getDescripcion in the shared text.
 */
package com.fenberix.postressaludables.entity;

public class Ingrediente {

    private String Descripcion;
    private String Imagen;
    private String Nota;
    private String Postre;
    /**
     * An int, so it reads 0 when the key is absent.
     */
    private int PostreIngrediente;

    public int getPostreIngrediente() {
        return PostreIngrediente;
    }

    public void setPostreIngrediente(int postreIngrediente) {
        PostreIngrediente = postreIngrediente;
    }

    public String getPostre() {
        return Postre;
    }

    public void setPostre(String postre) {
        Postre = postre;
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getNota() {
        return Nota;
    }

    public void setNota(String nota) {
        Nota = nota;
    }

}
