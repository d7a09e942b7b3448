/*
 * Runs the app start in a fixed order. The HTTP replacement is started before anything can set up
 * Retrofit. The language is saved to preferences and set as Robolectric qualifiers before the
 * activity is built, so resources resolve in it from the first inflate. The category list is then
 * waited on through the main looper before anything is read or drawn.
 */
package com.fenberix.postressaludables;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberix.postressaludables.adapter.CategoriaFbAdapter;
import com.fenberix.postressaludables.entity.CategoriaFb;
import com.fenberix.postressaludables.nview.activity.MainActivity;
import com.fenberix.postressaludables.util.IdiomaShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: stores the language given as -Didioma (default es), launches
 * the launcher activity, prints what the main screen shows and writes target/pantalla-principal.png.
 * Not a test: surefire's default run leaves it out (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        // Must run first, because it fails once Retrofit's platform has already been chosen.
        Pruebas.iniciarServidor();
        Application app = RuntimeEnvironment.getApplication();
        String idioma = System.getProperty("idioma", "es");
        IdiomaShared.setIdioma(app, idioma);
        // a device in that language
        RuntimeEnvironment.setQualifiers(idioma);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // window is laid out and can be drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categorias = activity.findViewById(R.id.rvCategorias);
        // Rows appear only after the category answer posts back to the main looper. esperar idles
        // that looper and fails after 10 seconds.
        Pruebas.esperar(() -> categorias.getChildCount() > 0);

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Tabs: " + Pruebas.textos(activity.findViewById(R.id.bottomNavigation)));
        StringBuilder nombres = new StringBuilder();
        // Names are read from the adapter's items, not from the row views, so rows outside the
        // visible area are listed too.
        for (CategoriaFb categoria : ((CategoriaFbAdapter) categorias.getAdapter()).getItems()) {
            nombres.append(nombres.length() > 0 ? ", " : "").append(categoria.getNombre());
        }
        System.out.println("Categories: " + nombres);

        View pantalla = activity.getWindow().getDecorView();
        // The decor view has a size only because the window was made visible. A zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream throws if no target
        // folder exists there.
        File png = new File("target/pantalla-principal.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
