/*
 * Tests the older "view" `DetallePostreActivity`, which loads a dessert by the id in its "postre"
 * extra, using the data from `Pruebas.iniciarServidor`. It covers the recipe with two tabs, the
 * heart that saves and removes a favorite (checked through its color filter and a separate Room
 * handle), ingredient notes shown in a dialog, the plain-text share chooser, the retry dialog
 * after a failed load, and the interstitial counter in `Global`. Setup resets the stored state and
 * the counter, so each test starts from zero.
 */
package com.fenberix.postressaludables.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.database.PostresSaludablesDatabase;
import com.fenberix.postressaludables.database.dao.FavoritoDao;
import com.fenberix.postressaludables.util.Global;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.activity.DetallePostreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetallePostreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void preparar() throws Exception {
        Pruebas.iniciarServidor();
        IdiomaShared.setIdioma(app, "es");
        Pruebas.reiniciarEstado();
        // Starts the ad counter at 0, so the cycle test below can predict every value.
        Global.contadorPublicidad = 0;
    }

    /**
     * Launches without idling or waiting; callers wait for whatever they need to be loaded.
     */
    private DetallePostreActivity abrir(String postre) {
        Intent intent = new Intent(app, DetallePostreActivity.class).putExtra("postre", postre);
        return Robolectric.buildActivity(DetallePostreActivity.class, intent).setup().get();
    }

    /**
     * Ingredients load asynchronously, so this waits for the first bound row.
     */
    private DetallePostreActivity abrirCargado(String postre) {
        DetallePostreActivity actividad = abrir(postre);
        RecyclerView ingredientes = actividad.findViewById(R.id.rvIngredientes);
        Pruebas.esperar(() -> ingredientes.getChildCount() > 0);
        return actividad;
    }

    private static String texto(DetallePostreActivity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    @Test
    public void muestraLaRecetaConSusDosPestanas() {
        DetallePostreActivity actividad = abrirCargado("1");
        assertEquals("Tarta de zanahoria", texto(actividad, R.id.tvNombrePostre));
        assertEquals("55 min", texto(actividad, R.id.tvTiempo));
        assertEquals("8", texto(actividad, R.id.tvPorciones));
        assertEquals(3, ((RecyclerView) actividad.findViewById(R.id.rvIngredientes)).getAdapter().getItemCount());
        assertTrue(Pruebas.textos(actividad.findViewById(R.id.rvIngredientes)).contains("3 zanahorias"));
        ShadowTabHost pestanas = shadowOf((TabHost) actividad.findViewById(R.id.tabHost));
        // The two tabs are registered under the tags "Tab One" and "Tab Two".
        assertEquals("Ingredientes", shadowOf(pestanas.getSpecByTag("Tab One")).getIndicatorLabel());
        assertEquals("Preparación", shadowOf(pestanas.getSpecByTag("Tab Two")).getIndicatorLabel());
    }

    @Test
    public void elCorazonGuardaYQuitaElFavorito() {
        // A second Room handle on the same database name lets the test count favorites
        // synchronously on the main thread.
        FavoritoDao favoritos = Room.databaseBuilder(app, PostresSaludablesDatabase.class,
                app.getString(R.string.database_name)).allowMainThreadQueries().build().favoritoDao();
        int rojo = app.getColor(R.color.rojoMaterial);
        int blanco = app.getColor(R.color.colorBlanco);
        ImageView corazon = abrir("3").findViewById(R.id.ivFavorito);
        // White on the heart means "not saved"; red means "saved". Both use `SRC_ATOP`.
        assertEquals(new PorterDuffColorFilter(blanco, PorterDuff.Mode.SRC_ATOP), corazon.getColorFilter());

        corazon.performClick();
        // The count is asserted right after the tap without waiting, so this test relies on the
        // write having already finished.
        assertEquals(1, favoritos.contarFavoritos(3));
        assertEquals(new PorterDuffColorFilter(rojo, PorterDuff.Mode.SRC_ATOP), corazon.getColorFilter());
        assertEquals("Añadido a favoritos", ShadowToast.getTextOfLatestToast());
        // A fresh launch for the same id reads the stored favorite and starts red.
        ImageView otraVez = abrir("3").findViewById(R.id.ivFavorito);
        assertEquals(new PorterDuffColorFilter(rojo, PorterDuff.Mode.SRC_ATOP), otraVez.getColorFilter());

        otraVez.performClick();
        assertEquals(0, favoritos.contarFavoritos(3));
        assertEquals(new PorterDuffColorFilter(blanco, PorterDuff.Mode.SRC_ATOP), otraVez.getColorFilter());
        assertEquals("Eliminado de favoritos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unIngredienteMuestraSuNotaOElAvisoSinComentarios() {
        RecyclerView ingredientes = abrirCargado("1").findViewById(R.id.rvIngredientes);
        // Tapping the ingredient's name opens the note dialog with that ingredient's note.
        ingredientes.getChildAt(0).findViewById(R.id.tvIngrediente).performClick();
        assertEquals("Ralladas finas", nota(ShadowDialog.getLatestDialog()));

        // The second row may not be laid out yet, so the test scrolls to it and waits for its view
        // holder.
        ingredientes.scrollToPosition(1);
        Pruebas.esperar(() -> ingredientes.findViewHolderForAdapterPosition(1) != null);
        // The second ingredient has no note, so its info icon shows the default message instead.
        ingredientes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivInfo).performClick();
        assertEquals("No hay comentarios adicionales para este ingrediente", nota(ShadowDialog.getLatestDialog()));
    }

    private static String nota(Dialog dialogo) {
        assertTrue(dialogo.isShowing());
        return ((TextView) dialogo.findViewById(R.id.tvDescInfo)).getText().toString();
    }

    @Test
    public void compartirEnviaElResumenPorUnSelector() {
        DetallePostreActivity actividad = abrirCargado("1");
        actividad.findViewById(R.id.ivCompartir).performClick();
        Intent selector = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        assertEquals("Compartir", selector.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        // The shared text is the name, then the ingredients one per line, then the preparation,
        // then the store link, separated by blank-ish " " lines.
        assertEquals("Tarta de zanahoria\n \nINGREDIENTES:\n \n3 zanahorias\n2 huevos\n150 g de harina integral\n"
                + "PREPARACIÓN:\n \nRalla la zanahoria, mézclala con los huevos y la harina y hornea 40 minutos.\n \n"
                + "Descarga Postres Saludables: https://play.google.com/store/apps/details?id=com.fenberix.postressaludables",
                envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unaCargaFallidaPideReintentarYReintenta() {
        // Id "99" does not load, so the activity shows an `AlertDialog` offering to retry.
        abrir("99");
        Pruebas.esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        assertEquals("Sin conexión a internet ¿Volver a intentarlo?",
                ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());

        // Retrying replaces the alert with another dialog that is showing, so the test checks
        // identity rather than the text.
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Pruebas.esperar(() -> ShadowDialog.getLatestDialog() != aviso);
        assertNotSame(aviso, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cadaAperturaAvanzaElCicloDeIntersticiales() {
        // Each open adds one to the counter and wraps back after 3, for example 3 becomes 0 on the
        // fourth open, so the values repeat with period 4.
        for (int esperado : new int[] {1, 2, 3, 0, 1}) {
            abrir("1");
            ShadowLooper.idleMainLooper();
            assertEquals(esperado, Global.contadorPublicidad);
        }
    }
}
