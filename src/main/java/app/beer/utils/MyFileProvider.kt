package app.beer.utils

import unnamed.BaseFileProvider

/**
 * All behaviour comes from BaseFileProvider; no members are added here.
 */
class MyFileProvider : BaseFileProvider()
