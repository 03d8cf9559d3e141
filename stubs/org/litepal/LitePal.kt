// Stand-in for the LitePal ORM (org.litepal), which no registry here serves: a small replacement
// over Android's SQLite with only the members this app calls. Each entity class gets a table named
// after it, with an INTEGER "id" key and a column per field; values are always bound as parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private var context: Context? = null
    private var database: SQLiteDatabase? = null
    private val createdTables = HashSet<String>()
    private val fieldsByClass = HashMap<Class<*>, List<Field>>()

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
        database = null
        createdTables.clear()
    }

    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions.filterNotNull())

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): MutableList<T> = FluentQuery(emptyList()).find(modelClass)

    @JvmStatic
    fun <T> find(modelClass: Class<T>, id: Long): T? =
        FluentQuery(listOf("id = ?", id.toString())).find(modelClass).firstOrNull()

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int {
        val args = conditions.filterNotNull()
        return db(modelClass).delete(modelClass.simpleName, args.firstOrNull(), args.drop(1).toTypedArray())
    }

    @Synchronized
    internal fun db(modelClass: Class<*>): SQLiteDatabase {
        // This stub opens a fixed litepal.db and creates each table on first use, unlike LitePal,
        // which takes the database name, version and mapped classes from litepal.xml.
        val db = database ?: checkNotNull(context) { "LitePal.initialize was not called" }
            .openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null).also { database = it }
        if (createdTables.add(modelClass.simpleName)) {
            val columns = columnFields(modelClass).filter { it.name != "id" }
                .joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${modelClass.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    /** The stored fields of an entity: its own and its parents' up to LitePalSupport. */
    internal fun columnFields(modelClass: Class<*>): List<Field> = fieldsByClass.getOrPut(modelClass) {
        val fields = ArrayList<Field>()
        var type: Class<*>? = modelClass
        while (type != null && type != LitePalSupport::class.java && type != Any::class.java) {
            type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it.type) != null }
                .forEach { it.isAccessible = true; fields.add(it) }
            type = type.superclass
        }
        fields
    }

    /**
     * Only strings, ints, longs, booleans, floats and doubles get a column here, so fields of
     * other types, such as Date, which LitePal does store, are skipped rather than saved.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.java, Integer::class.java, Long::class.java, java.lang.Long::class.java,
        Boolean::class.java, java.lang.Boolean::class.java -> "INTEGER"
        Float::class.java, java.lang.Float::class.java, Double::class.java, java.lang.Double::class.java -> "REAL"
        else -> null
    }

    internal fun <T> read(modelClass: Class<T>, cursor: Cursor): T {
        // Entities may have only a constructor with arguments; it gets neutral values and the
        // stored columns are written over them.
        val constructor = modelClass.declaredConstructors.minByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        val instance = modelClass.cast(constructor.newInstance(*constructor.parameterTypes.map { neutral(it) }.toTypedArray()))
        for (field in columnFields(modelClass)) {
            val index = cursor.getColumnIndex(field.name)
            if (index < 0 || cursor.isNull(index)) continue
            field.set(instance, when (field.type) {
                String::class.java -> cursor.getString(index)
                Int::class.java, Integer::class.java -> cursor.getInt(index)
                Long::class.java, java.lang.Long::class.java -> cursor.getLong(index)
                Boolean::class.java, java.lang.Boolean::class.java -> cursor.getInt(index) != 0
                Float::class.java, java.lang.Float::class.java -> cursor.getFloat(index)
                else -> cursor.getDouble(index)
            })
        }
        (instance as? LitePalSupport)?.baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        return instance
    }

    private fun neutral(type: Class<*>): Any? = when (type) {
        String::class.java -> ""
        Int::class.java -> 0
        Long::class.java -> 0L
        Boolean::class.java -> false
        Float::class.java -> 0f
        Double::class.java -> 0.0
        else -> null
    }

    internal fun values(model: LitePalSupport): ContentValues {
        val values = ContentValues()
        for (field in columnFields(model.javaClass)) {
            if (field.name == "id") continue
            when (val value = field.get(model)) {
                null -> values.putNull(field.name)
                is String -> values.put(field.name, value)
                is Int -> values.put(field.name, value)
                is Long -> values.put(field.name, value)
                is Boolean -> values.put(field.name, value)
                is Float -> values.put(field.name, value)
                is Double -> values.put(field.name, value)
            }
        }
        return values
    }
}
