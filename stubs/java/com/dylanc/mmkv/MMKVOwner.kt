/*
 * Stand-in for MMKV-KTX (com.dylanc.mmkv), which no registry serves: an owner with a kv store and
 * String properties delegated to it, each keyed by the property's name. Only the members the app calls.
 */
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MMKVOwner {
    val kv: MMKV get() = MMKV.defaultMMKV()
}

fun MMKVOwner.mmkvString(): ReadWriteProperty<MMKVOwner, String?> = object : ReadWriteProperty<MMKVOwner, String?> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): String? = thisRef.kv.decodeString(property.name)
    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: String?) {
        thisRef.kv.encode(property.name, value)
    }
}

fun MMKVOwner.mmkvString(default: String): ReadWriteProperty<MMKVOwner, String> = object : ReadWriteProperty<MMKVOwner, String> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): String = thisRef.kv.decodeString(property.name) ?: default
    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: String) {
        thisRef.kv.encode(property.name, value)
    }
}
