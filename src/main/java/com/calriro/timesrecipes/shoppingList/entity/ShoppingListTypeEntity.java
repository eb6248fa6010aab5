/*
 * Declares a class with no fields or methods of its own.
 */
package com.calriro.timesrecipes.shoppingList.entity;

public class ShoppingListTypeEntity {
}
