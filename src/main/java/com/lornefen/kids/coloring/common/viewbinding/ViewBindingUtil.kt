/*
 * Finds the ViewBinding class among the receiver's generic superclass arguments by reflection and
 * calls its static inflate, so a class like ItemAdapter can make its binding without naming it.
 */
package com.lornefen.kids.coloring.common.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by this object's ViewBinding type argument, through the binding's static
 * inflate(LayoutInflater).
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater): T =
    bindingClass<T>().getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T

/**
 * As above, through inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Any.inflateBindingWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): T = bindingClass<T>()
    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    .invoke(null, layoutInflater, parent, attachToParent) as T

/**
 * For ZalvaDorAdapter, whose superclass is ItemAdapter<ColoringEntity, ItemZalvadorDetailBinding>,
 * ColoringEntity fails the check and ItemZalvadorDetailBinding is returned; a type variable
 * argument such as VB is not a Class, so it is dropped and the walk goes up.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : ViewBinding> Any.bindingClass(): Class<T> {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments
                .filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        type = type.superclass
    }
    // Reached when no superclass in the chain fixes the binding type.
    throw IllegalArgumentException("no ViewBinding type argument on ${javaClass.name}")
}
