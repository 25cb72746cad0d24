package app.beer.utils

import androidx.core.content.FileProvider

/**
 * All behaviour comes from FileProvider; no members are added here.
 */
class MyFileProvider : FileProvider()
