/*
 * Empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package com.cloud.upgrade.download

import androidx.core.content.FileProvider

class DownloadFileProvider : FileProvider()
