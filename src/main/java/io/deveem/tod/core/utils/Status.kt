package io.deveem.tod.core.utils

/** Outcome of a remote call as BaseRepository.doRequest reports it. */
enum class Status {
    SUCCESS,
    ERROR
}
