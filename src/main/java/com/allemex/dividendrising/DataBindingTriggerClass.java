package com.allemex.dividendrising;

// Empty class used to trigger data binding code generation.
public class DataBindingTriggerClass{
}
