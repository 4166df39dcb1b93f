/*
 * Converts nullable inputs to domain models. `mapList` applies `map` to each element and keeps a
 * null list null.
 */
package de.rennetra.common.mapper

interface Mapper<T, DomainModel> {
    fun map(input: T?): DomainModel
    fun mapList(list: List<T>?): List<DomainModel>? = list?.map { map(it) }
}
