/*
 * Standalone program that prints every public method of KeyMapping.Category, inherited ones
 * included, to standard output.
 */
package com.example.hotbarshuffle;

import java.lang.reflect.Method;

import net.minecraft.client.KeyMapping;

public class TestReflection {
    public static void main(String[] args) {
        for (Method method : KeyMapping.Category.class.getMethods()) {
            System.out.println(method);
        }
    }
}
