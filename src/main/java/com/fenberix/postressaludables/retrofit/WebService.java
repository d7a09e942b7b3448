/*
 * Declares the Retrofit endpoints of the dessert API, each a GET on a PHP script with query
 * parameters.
 */
package com.fenberix.postressaludables.retrofit;

import com.fenberix.postressaludables.entity.Categoria;
import com.fenberix.postressaludables.entity.Postre;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WebService {

    /**
     * Ends in a slash, which Retrofit needs so the relative paths resolve under this directory.
     */
    String URL = "http://www.recetas-api.example/postres/";

    @GET("listarPostres.php")
    Call<ArrayList<Postre>> getPostres(@Query("idioma") String idioma, @Query("categoria") String categoria);

    @GET("listarCategorias.php")
    Call<ArrayList<Categoria>> getCategorias(@Query("idioma") String idioma);

    @GET("obtenerDetallePostre.php")
    Call<String> getDetallePostre(@Query("postre") String postre, @Query("idioma") String idioma);

    @GET("listarFavoritos.php")
    Call<ArrayList<Postre>> getFavoritos(@Query("idioma") String idioma, @Query("favoritos") String favoritos);
}
