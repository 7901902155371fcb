// A small working replacement for the app's backend server, for local runs and tests.
package backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves the eight calls of the app's NetworkService under `/api/`, answering from [dataFile]
 * (loaded once, at construction). Answers are built as Maps/Lists and written by Moshi, whose
 * map writer leaves out null values, so an absent optional field reads back as null in the app.
 */
class BackendServer(dataFile: File = File("stubs/backend-data.json")) {

    /** One node of the regions tree; [regionId] is the id of the region it belongs to. */
    private class Loc(val id: Int, val level: String, val regionId: Int, val src: Map<*, *>) {
        val uk = src["uk"] as? String ?: ""
        val en = src["en"] as? String ?: ""
    }

    private class BadRequest(message: String) : Exception(message)

    private val json: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)
    private val data = json.fromJson(dataFile.readText()) as Map<*, *>
    private val regions = list(data["regions"]).map { it as Map<*, *> }
    /** Every location of the tree by id, in tree order (regions, their districts, their communities). */
    private val locs = LinkedHashMap<Int, Loc>()
    private val devices = ConcurrentHashMap<String, List<String>>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        for (r in regions) {
            val rid = int(r["id"])!!
            add(Loc(rid, "region", rid, r))
            for (d in list(r["districts"]).map { it as Map<*, *> }) {
                add(Loc(int(d["id"])!!, "district", rid, d))
                list(d["communities"]).forEach { c -> add(Loc(int((c as Map<*, *>)["id"])!!, "community", rid, c)) }
            }
        }
    }

    private fun add(loc: Loc) = require(locs.put(loc.id, loc) == null) { "duplicate location id ${loc.id}" }

    val port: Int get() = server?.address?.port ?: error("server not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    /** Binds 127.0.0.1 on [port] (0 = any free port) and returns the bound port. */
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                runCatching { send(ex, 500, error(500, e.toString())) }
            } finally {
                ex.close()
            }
        }
        executor = Executors.newFixedThreadPool(4).also { s.executor = it }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** The locations last saved for [device] (as sent, in order), or null if it never saved any. */
    fun savedLocations(device: String): List<String>? = devices[device]

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val get = setOf("/api/locations_version_two", "/api/information", "/api/donate_sources")
        val post = setOf("/api/get_info_alarm", "/api/shelters-locations", "/api/shelters_info",
            "/api/commend_times", "/api/device/save_version_two")
        val wanted = if (path in get) "GET" else if (path in post) "POST" else null
        if (wanted == null) return send(ex, 404, error(404, "not found: $path"))
        if (ex.requestMethod != wanted) return send(ex, 405, error(405, "use $wanted"))
        try {
            val body = if (wanted == "POST") parseBody(ex) else emptyMap<Any, Any>()
            val answer = when (path.removePrefix("/api/")) {
                "locations_version_two" -> mapOf("data" to mapOf("locations" to regions.map(::regionTree)))
                "get_info_alarm" -> mapOf("data" to ids(body["locations"]).mapNotNull { locs[it] }.map(::alarm))
                "information" -> ok(list(data["contacts"]).map { it as Map<*, *> }.map {
                    mapOf("name_ukr" to it["uk"], "name_en" to it["en"], "number" to it["phone"],
                        "email" to it["email"], "tg" to it["tg"])
                })
                "donate_sources" -> ok(mapOf("donate_sources" to list(data["donate_sources"]).map { it as Map<*, *> }
                    .map { mapOf("name_uk" to it["uk"], "name_en" to it["en"], "url" to it["url"]) }))
                "shelters-locations" -> ok(shelterRegions().map { (loc, s, _) ->
                    mapOf("region_id" to loc.id, "region_name" to if (body["locale"] == "en") loc.en else loc.uk,
                        "date_update" to s["date_update"])
                })
                "shelters_info" -> {
                    val byId = shelterRegions().associateBy { it.first.id }
                    ok(ids(body["regions"]).mapNotNull { byId[it] }.map { (loc, s, cats) ->
                        mapOf("region_id" to loc.id, "state_name_uk" to loc.uk, "state_name_en" to loc.en,
                            "image" to loc.src["image"], "shelters_categories" to cats,
                            "region_shelters_last_update" to s["date_update"])
                    })
                }
                "commend_times" -> ok(ids(body["locations"]).mapNotNull { locs[it] }.mapNotNull { loc ->
                    val t = loc.src["curfew"] as? Map<*, *> ?: return@mapNotNull null
                    mapOf("${loc.level}_id" to loc.id, "commend_time" to mapOf("start_time" to t["start"], "end_time" to t["end"]))
                })
                else -> { // device/save_version_two
                    val device = (body["device"] as? String)?.takeIf { it.isNotBlank() } ?: throw BadRequest("device token is required")
                    val locations = (body["locations"] as? List<*> ?: throw BadRequest("locations must be a list")).map(::str)
                    devices[device] = locations
                    ok(mapOf("device" to device, "locations" to locations))
                }
            }
            send(ex, 200, answer)
        } catch (e: BadRequest) {
            send(ex, 400, error(400, e.message ?: "bad request"))
        }
    }

    private fun regionTree(r: Map<*, *>): Map<String, Any?> = mapOf(
        "region_id" to int(r["id"]), "state_name_uk" to r["uk"], "state_name_en" to r["en"], "image" to r["image"],
        "districts" to r["districts"]?.let(::list)?.map { it as Map<*, *> }?.map { d ->
            mapOf("district_id" to int(d["id"]), "district_name_uk" to d["uk"], "district_name_en" to d["en"],
                "communities" to list(d["communities"]).map { it as Map<*, *> }.map { c ->
                    mapOf("community_id" to int(c["id"]), "community_name_uk" to c["uk"], "community_name_en" to c["en"])
                })
        })

    private fun alarm(loc: Loc) = mapOf(
        "status" to (int(loc.src["status"]) ?: 0), "location_id" to loc.id,
        "location_name_uk" to loc.uk, "location_name_en" to loc.en, "alarm_type" to list(loc.src["types"]).map(::str))

    /**
     * Regions that have shelters, each with its shelter entry and its categories as answered by
     * shelters_info; categories without shelters are dropped, and so are regions without categories.
     */
    private fun shelterRegions(): List<Triple<Loc, Map<*, *>, List<Map<String, Any?>>>> {
        return list(data["shelters"]).map { it as Map<*, *> }.mapNotNull { s ->
            val loc = int(s["region_id"])?.let { locs[it] }?.takeIf { it.level == "region" } ?: return@mapNotNull null
            val cats = list(s["categories"]).map { it as Map<*, *> }.mapNotNull { c ->
                val shelters = list(c["shelters"]).map { it as Map<*, *> }.map { sh ->
                    mapOf("id" to int(sh["id"]), "region_id" to loc.id, "latitude" to str(sh["lat"]), "longitude" to str(sh["lng"]),
                        "category_id" to int(c["id"]), "shelter_id" to int(sh["shelter_id"]),
                        "description" to sh["description"], "name" to sh["name"])
                }
                if (shelters.isEmpty()) null
                else mapOf("id" to int(c["id"]), "category_type" to c["type"], "shelters" to shelters)
            }
            if (cats.isEmpty()) null else Triple(loc, s, cats)
        }
    }

    private fun parseBody(ex: HttpExchange): Map<*, *> {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return try {
            json.fromJson(text) as? Map<*, *>
        } catch (e: Exception) {
            null
        } ?: throw BadRequest("request body must be a JSON object")
    }

    private fun send(ex: HttpExchange, code: Int, body: Any) {
        val bytes = json.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: Any?) = mapOf("status" to "ok", "data" to data, "errorCode" to null, "errors" to null)
    private fun error(code: Int, message: String) =
        mapOf("status" to "error", "data" to null, "errorCode" to code, "errors" to listOf(message))

    private companion object {
        fun list(v: Any?): List<*> = v as? List<*> ?: emptyList<Any>()
        /** A JSON number or numeric string as Int; Moshi reads every JSON number as Double. */
        fun int(v: Any?): Int? = when (v) {
            is Number -> v.toDouble().takeIf { it % 1.0 == 0.0 }?.toInt()
            is String -> v.trim().toIntOrNull()
            else -> null
        }
        fun ids(v: Any?): List<Int> = list(v).mapNotNull(::int).distinct()
        fun str(v: Any?): String = int(v)?.takeIf { v is Number }?.toString() ?: v.toString()
    }
}

/** Runs the server as a program: port from args[0] (default 8080); prints the base URL and blocks. */
fun main(args: Array<String>) {
    val server = BackendServer()
    server.start(args.getOrNull(0)?.toInt() ?: 8080)
    println(server.baseUrl)
    Thread.currentThread().join()
}
