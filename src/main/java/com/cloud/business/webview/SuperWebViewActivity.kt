/*
 * An activity with no members of its own beyond AppCompatActivity.
 */
package com.cloud.business.webview

import androidx.appcompat.app.AppCompatActivity

class SuperWebViewActivity : AppCompatActivity()
