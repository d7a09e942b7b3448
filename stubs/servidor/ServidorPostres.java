// Stand-in for the app's PHP REST service (not reachable from tests): a small local HTTP server on
// 127.0.0.1 answering the four endpoints from a JSON file, read again on every request. The file is the
// class path resource /data/rest.json, or the file named by the system property rest.datos. Point the
// app at it with the http.proxyHost/http.proxyPort system properties.
package servidor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ServidorPostres {
    private static final String RESOURCE = "/data/rest.json";
    private static final String PROPERTY = "rest.datos";
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private ServidorPostres() {
    }

    /** Starts the server on the first call; every call returns its port. */
    public static synchronized int iniciar() {
        if (server == null) {
            try {
                final HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                created.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        atender(exchange);
                    }
                });
                created.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "ServidorPostres");
                        thread.setDaemon(true);
                        return thread;
                    }
                }));
                // The dispatcher thread inherits daemon status from the thread that starts it, so
                // the server never keeps the JVM alive.
                Thread starter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        created.start();
                    }
                });
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = created;
            } catch (IOException e) {
                throw new IllegalStateException("Could not start ServidorPostres", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while starting ServidorPostres", e);
            }
        }
        return server.getAddress().getPort();
    }

    private static void atender(HttpExchange exchange) throws IOException {
        try {
            // Through a proxy the request line carries an absolute URI; only its path and query count.
            String path = exchange.getRequestURI().getPath();
            String endpoint = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = parametros(exchange.getRequestURI().getRawQuery());
            if (endpoint.equals("listarCategorias.php")) {
                if (falta(exchange, params, "idioma")) {
                    return;
                }
                listarCategorias(exchange, params.get("idioma"));
            } else if (endpoint.equals("listarPostres.php")) {
                if (falta(exchange, params, "idioma", "categoria")) {
                    return;
                }
                listarPostres(exchange, params.get("idioma"), params.get("categoria"));
            } else if (endpoint.equals("obtenerDetallePostre.php")) {
                if (falta(exchange, params, "postre", "idioma")) {
                    return;
                }
                obtenerDetalle(exchange, params.get("postre"), params.get("idioma"));
            } else if (endpoint.equals("listarFavoritos.php")) {
                if (falta(exchange, params, "idioma")) {
                    return;
                }
                String favoritos = params.get("favoritos");
                listarFavoritos(exchange, params.get("idioma"), favoritos == null ? "" : favoritos);
            } else {
                responder(exchange, 404, error("Unknown path " + path));
            }
        } catch (Exception e) {
            responder(exchange, 500, error(String.valueOf(e)));
        }
    }

    private static void listarCategorias(HttpExchange exchange, String idioma) throws IOException {
        JsonObject datos = leerDatos();
        JsonArray result = new JsonArray();
        for (JsonObject categoria : lista(datos, "categorias")) {
            if (!idioma.equals(texto(categoria, "Idioma"))) {
                continue;
            }
            // CantidadPostres is always counted from the desserts in the data.
            int cantidad = 0;
            for (JsonObject postre : lista(datos, "postres")) {
                if (idioma.equals(texto(postre, "Idioma"))
                        && texto(categoria, "Categoria").equals(texto(postre, "Categoria"))) {
                    cantidad++;
                }
            }
            JsonObject copia = categoria.deepCopy();
            copia.addProperty("CantidadPostres", cantidad);
            result.add(copia);
        }
        responder(exchange, 200, result);
    }

    private static void listarPostres(HttpExchange exchange, String idioma, String categoria) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonObject postre : lista(leerDatos(), "postres")) {
            if (idioma.equals(texto(postre, "Idioma")) && categoria.equals(texto(postre, "Categoria"))) {
                result.add(postre);
            }
        }
        responder(exchange, 200, result);
    }

    private static void obtenerDetalle(HttpExchange exchange, String id, String idioma) throws IOException {
        JsonObject datos = leerDatos();
        for (JsonObject postre : lista(datos, "postres")) {
            if (id.equals(texto(postre, "Postre")) && idioma.equals(texto(postre, "Idioma"))) {
                JsonArray ingredientes = new JsonArray();
                for (JsonObject ingrediente : lista(datos, "ingredientes")) {
                    if (id.equals(texto(ingrediente, "Postre"))) {
                        ingredientes.add(ingrediente);
                    }
                }
                JsonArray result = new JsonArray();
                result.add(postre);
                result.add(ingredientes);
                responder(exchange, 200, result);
                return;
            }
        }
        responder(exchange, 404, error("No dessert " + id + " in " + idioma));
    }

    private static void listarFavoritos(HttpExchange exchange, String idioma, String favoritos) throws IOException {
        List<String> ids = new ArrayList<>();
        for (String id : favoritos.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject postre : lista(leerDatos(), "postres")) {
            if (idioma.equals(texto(postre, "Idioma")) && ids.contains(texto(postre, "Postre"))) {
                result.add(postre);
            }
        }
        responder(exchange, 200, result);
    }

    /** Answers 400 and returns true when one of the names is not among the parameters. */
    private static boolean falta(HttpExchange exchange, Map<String, String> params, String... names)
            throws IOException {
        for (String name : names) {
            if (!params.containsKey(name)) {
                responder(exchange, 400, error("Missing parameter " + name));
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> parametros(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
        return params;
    }

    private static JsonObject leerDatos() throws IOException {
        String path = System.getProperty(PROPERTY);
        InputStream in = path != null ? new FileInputStream(path) : ServidorPostres.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new FileNotFoundException(RESOURCE + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    private static List<JsonObject> lista(JsonObject datos, String name) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement array = datos.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    /** The field as text ("" when absent or null); a number 12 reads as "12". */
    private static String texto(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }

    private static void responder(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
