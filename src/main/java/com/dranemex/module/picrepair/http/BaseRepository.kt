package com.dranemex.module.picrepair.http

/** Base of the repair repositories (MainRepository): holds nothing; the calls are the subclass's. */
abstract class BaseRepository
