/*
 * Holds the default backend base URL that Retrofit falls back to.
 */
package com.welvovel.hellohi.config

object AppConfig {
    const val Text_Url="https://api.app.example/"
}
