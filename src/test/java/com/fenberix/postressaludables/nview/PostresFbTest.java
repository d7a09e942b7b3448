/*
 * Exercises the "nview" screens against the dessert data selected by the `firestore.datos` system
 * property. The screens are: categories in `MainActivity`, the category list in `PostreActivity`,
 * `DetallePostreActivity`, and the Favorites tab. Pointing the property at a missing file makes a
 * load fail, and the screens then show `sin_conexion` and hide the progress bar. Without the
 * property the default data is used; `@After` clears it so nothing leaks into the next test. The
 * detail screen reads its dessert from `TempPostre`, and favorites live in the `favorito` table,
 * which the tests count or insert into directly with SQL.
 */
package com.fenberix.postressaludables.nview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.database.PostresSaludablesDatabase;
import com.fenberix.postressaludables.entity.PostreFb;
import com.fenberix.postressaludables.entity.TempPostre;
import com.fenberix.postressaludables.nview.activity.MainActivity;
import com.fenberix.postressaludables.nview.activity.detallepostre.DetallePostreActivity;
import com.fenberix.postressaludables.nview.activity.postre.PostreActivity;
import com.fenberix.postressaludables.nview.fragment.favoritos.FavoritosViewModel;
import com.fenberix.postressaludables.util.IdiomaShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class PostresFbTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void preparar() throws Exception {
        Pruebas.reiniciarEstado();
        IdiomaShared.setIdioma(app, "es");
        // SafeClickListener drops taps within a second of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Clears the data-source property, since several tests set it and later tests expect the
     * default data.
     */
    @After
    public void limpiar() {
        System.clearProperty("firestore.datos");
    }

    /**
     * A null intent is passed for activities that take nothing from it, such as `MainActivity`, or
     * that read from `TempPostre`.
     */
    private static <T extends Activity> T iniciar(Class<T> clase, Intent intent) {
        T activity = Robolectric.buildActivity(clase, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Waits until at least one row is bound, then flattens the texts of all visible rows. A
     * dessert row contributes three strings (name, time, portions), so two rows give six entries.
     */
    private static List<String> filas(Activity activity, int lista) {
        RecyclerView rv = activity.findViewById(lista);
        Pruebas.esperar(() -> rv.getChildCount() > 0);
        return Pruebas.textos(rv);
    }

    /**
     * The "codigo" extra names the category whose desserts `PostreActivity` loads, for example
     * "tartas".
     */
    private Intent conCodigo(String codigo) {
        return new Intent(app, PostreActivity.class).putExtra("codigo", codigo);
    }

    /**
     * Counts saved favorites with raw SQL on Room's helper, bypassing any DAO. Try-with-resources
     * closes the cursor even if the query throws.
     */
    private int favoritos() {
        try (Cursor cursor = PostresSaludablesDatabase.Companion.getDatabase(app).getOpenHelper()
                .getReadableDatabase().query("SELECT codigo FROM favorito")) {
            return cursor.getCount();
        }
    }

    @Test
    public void lasCategoriasLleganEnElIdiomaGuardadoYAbrenSusPostres() {
        // With "en" stored, only English categories are listed; the absent "Tartas" proves that
        // filtering by language happens.
        IdiomaShared.setIdioma(app, "en");
        MainActivity activity = iniciar(MainActivity.class, null);
        List<String> categorias = filas(activity, R.id.rvCategorias);
        assertTrue(categorias.containsAll(Arrays.asList("Cakes", "Cookies")));
        assertFalse(categorias.contains("Tartas"));

        RecyclerView rv = activity.findViewById(R.id.rvCategorias);
        // Tapping the first category opens `PostreActivity`, passing that category's code
        // ("cakes") as the "codigo" extra.
        rv.getChildAt(0).findViewById(R.id.cvCategoria).performClick();
        Intent siguiente = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostreActivity.class.getName(), siguiente.getComponent().getClassName());
        assertEquals("cakes", siguiente.getStringExtra("codigo"));
    }

    @Test
    public void sinCategoriasOConFalloMuestraSinConexion() {
        // No category in the default data has language "fr", and an empty result shows the same
        // `sin_conexion` view as a failure.
        IdiomaShared.setIdioma(app, "fr");
        MainActivity vacia = iniciar(MainActivity.class, null);
        Pruebas.esperar(() -> vacia.findViewById(R.id.sin_conexion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vacia.findViewById(R.id.rvCategorias).getVisibility());

        // A missing file makes the load fail, which must both show `sin_conexion` and hide the
        // progress bar.
        System.setProperty("firestore.datos", "no-existe.json");
        MainActivity fallida = iniciar(MainActivity.class, null);
        Pruebas.esperar(() -> fallida.findViewById(R.id.sin_conexion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fallida.findViewById(R.id.pbCategorias).getVisibility());
    }

    @Test
    public void losPostresDeUnaCategoriaSeFiltranPorNombreYAbrenElDetalle() {
        PostreActivity activity = iniciar(PostreActivity.class, conCodigo("tartas"));
        // Two desserts times three strings each gives these six entries, in data order.
        assertEquals(Arrays.asList("Tarta de queso", "50 min", "8", "Tarta de manzana", "45 min", "6"),
                filas(activity, R.id.rvPostres));

        SearchView buscador = activity.findViewById(R.id.svPostre);
        // "MANZ" matches "Tarta de manzana", so the search ignores case and matches a substring of
        // the name.
        buscador.setQuery("MANZ", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Tarta de manzana", "45 min", "6"), filas(activity, R.id.rvPostres));
        // Clearing the query restores both desserts: two rows, six strings.
        buscador.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, filas(activity, R.id.rvPostres).size());

        RecyclerView rv = activity.findViewById(R.id.rvPostres);
        // Tapping the second row stores that dessert (id "12") in `TempPostre` before starting the
        // detail screen.
        rv.getChildAt(1).performClick();
        assertEquals("12", TempPostre.INSTANCE.getPostreFb().getId());
        assertEquals(DetallePostreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elToqueEnSinConexionRecarga() throws Exception {
        // The first launch fails outright, which hides the progress bar and shows `sin_conexion`.
        System.setProperty("firestore.datos", "no-existe.json");
        PostreActivity fallida = iniciar(PostreActivity.class, conCodigo("tartas"));
        Pruebas.esperar(() -> fallida.findViewById(R.id.sin_conexion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fallida.findViewById(R.id.pbPostres).getVisibility());

        File vacio = File.createTempFile("firestore", ".json");
        // A file with an empty "postres" array is a successful load with no desserts, which also
        // shows `sin_conexion`.
        Files.write(vacio.toPath(), "{\"postres\": []}".getBytes());
        System.setProperty("firestore.datos", vacio.getPath());
        PostreActivity activity = iniciar(PostreActivity.class, conCodigo("tartas"));
        View sinConexion = activity.findViewById(R.id.sin_conexion);
        Pruebas.esperar(() -> sinConexion.getVisibility() == View.VISIBLE);

        // The property is cleared before the tap, so the reload the tap triggers reads the default
        // data and finds the cheesecake.
        System.clearProperty("firestore.datos");
        sinConexion.performClick();
        assertTrue(filas(activity, R.id.rvPostres).contains("Tarta de queso"));
        assertEquals(View.GONE, sinConexion.getVisibility());
    }

    /**
     * Builds a Spanish dessert in category "tartas", named "Tarta " plus the id, serving 8 and
     * ready in 50 min, with two preparation steps.
     */
    private PostreFb postre(String id, List<Object> ingredientes) {
        return new PostreFb("Tartas", "tartas", "", id, "es", ingredientes, "Tarta " + id, "8", Arrays.asList("Batir", "Hornear"), "50 min");
    }

    /**
     * Builds an ingredient in its map form, with "nombre" and "nota" keys. The detail test mixes
     * this form with plain strings.
     */
    private static HashMap<String, String> ingrediente(String nombre, String nota) {
        HashMap<String, String> mapa = new HashMap<>();
        mapa.put("nombre", nombre);
        mapa.put("nota", nota);
        return mapa;
    }

    /**
     * The dessert goes into `TempPostre` before launch because the activity reads it from there.
     * Waiting for the favorites `ViewModel`, fetched from the same activity owner, to report the
     * saved state ensures the heart reflects the database before the test reads it.
     */
    private DetallePostreActivity detalle(PostreFb postre) {
        TempPostre.INSTANCE.setPostreFb(postre);
        DetallePostreActivity activity = iniciar(DetallePostreActivity.class, null);
        FavoritosViewModel modelo = new ViewModelProvider(activity).get(FavoritosViewModel.class);
        Pruebas.esperar(() -> modelo.obtenerGuardado().getValue() != null);
        return activity;
    }

    @Test
    public void elDetalleMuestraLaRecetaYAlternaElFavorito() {
        DetallePostreActivity activity = detalle(postre("11", Arrays.asList("3 manzanas", ingrediente("2 huevos", ""))));
        assertEquals("Tarta 11", ((TextView) activity.findViewById(R.id.tvTitulo)).getText().toString());
        assertEquals("Listo en 50 min", ((TextView) activity.findViewById(R.id.tvTiempo)).getText().toString());
        assertEquals("Alcanza para 8 porciones", ((TextView) activity.findViewById(R.id.tvPorciones)).getText().toString());
        // The string ingredient and the map's "nombre" both show as plain rows; an empty "nota"
        // adds no text.
        assertEquals(Arrays.asList("3 manzanas", "2 huevos"), filas(activity, R.id.rvIngredientes));
        // Each preparation step shows its 1-based number followed by its text.
        assertEquals(Arrays.asList("1", "Batir", "2", "Hornear"), filas(activity, R.id.rvPreparacion));

        CompoundButton corazon = activity.findViewById(R.id.buttonFavorite);
        assertFalse(corazon.isChecked());
        // The insert is asynchronous, so the test polls the table rather than checking
        // immediately.
        corazon.performClick();
        Pruebas.esperar(() -> favoritos() == 1);
        assertEquals("Añadido a Favoritos!", ShadowToast.getTextOfLatestToast());

        // The same id reopened with different ingredients shows as already saved, so favorite
        // state is keyed by id alone.
        DetallePostreActivity otraVez = detalle(postre("11", Arrays.asList("3 manzanas")));
        CompoundButton marcado = otraVez.findViewById(R.id.buttonFavorite);
        assertTrue(marcado.isChecked());
        marcado.performClick();
        Pruebas.esperar(() -> favoritos() == 0);
    }

    @Test
    public void favoritosMuestraLosGuardadosOLosPorDefectoYAbreElDetalle() {
        // Nothing is saved yet, so the tab falls back to a default list that mixes Spanish and
        // English desserts.
        MainActivity activity = iniciar(MainActivity.class, null);
        Pruebas.conTexto(activity.findViewById(R.id.bottomNavigation), activity.getString(R.string.nav_favoritos)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> porDefecto = filas(activity, R.id.rvPostres);
        assertTrue(porDefecto.contains("Tarta de manzana"));
        assertTrue(porDefecto.contains("Apple pie"));

        // Inserting id "11" directly and launching a fresh activity shows that the tab lists only
        // the saved dessert once one exists.
        PostresSaludablesDatabase.Companion.getDatabase(app).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO favorito (codigo) VALUES (?)", new Object[]{"11"});
        MainActivity conFavorito = iniciar(MainActivity.class, null);
        Pruebas.conTexto(conFavorito.findViewById(R.id.bottomNavigation), activity.getString(R.string.nav_favoritos)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Tarta de queso", "50 min", "8"), filas(conFavorito, R.id.rvPostres));

        ((RecyclerView) conFavorito.findViewById(R.id.rvPostres)).getChildAt(0).performClick();
        // As in the category list, a tap stores the tapped dessert in `TempPostre` before starting
        // the detail screen.
        assertEquals("11", TempPostre.INSTANCE.getPostreFb().getId());
        assertEquals(DetallePostreActivity.class.getName(),
                shadowOf(conFavorito).getNextStartedActivity().getComponent().getClassName());

        // A failing load on the Favorites tab must also end with `sin_conexion` shown and the
        // progress bar hidden.
        System.setProperty("firestore.datos", "no-existe.json");
        MainActivity fallida = iniciar(MainActivity.class, null);
        Pruebas.conTexto(fallida.findViewById(R.id.bottomNavigation), activity.getString(R.string.nav_favoritos)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Pruebas.esperar(() -> fallida.findViewById(R.id.sin_conexion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fallida.findViewById(R.id.pbPostres).getVisibility());
    }
}
