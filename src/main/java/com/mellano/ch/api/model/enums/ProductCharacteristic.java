/*
 * Defines a fixed set of named, typed product characteristics. Each one pairs a text key with a
 * converter between the stored string form and a Java value. Each public constant's constructor
 * records itself in two static maps while the class initialises: one maps the name to the
 * characteristic, the other maps the name to the class its converter reports. The static lookups
 * read those maps. Callers either use a constant directly and call convert in either direction, or
 * look a characteristic up by its key when only the stored name is known, using getStoredType to
 * learn which value class to expect.
 */
package com.mellano.ch.api.model.enums;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class holds all the known product's characteristics.
 */
public class ProductCharacteristic<T> implements Serializable
{
    /**
     * Java deserialization builds a new object without running the private constructor, so a
     * deserialized characteristic is not registered in the maps and is not the same object as the
     * matching constant.
     */
    private static final long serialVersionUID = 8947498887122793115L;

    // <editor-fold defaultstate="collapsed" desc="Standard Converters">
    private static final Converter<String> STRING_CONVERTER = new Converter<String>()
    {
        private static final long serialVersionUID = -6526700673586746220L;

        // With T bound to String, both Converter methods have the same signature, String
        // convert(String), so this single override serves both reading and writing and returns the
        // text unchanged, null included.
        @Override
        public String convert(String dbValue)
        {
            return dbValue;
        }

        @Override
        public Class<?> classToProcess()
        {
            return String.class;
        }
    };

    /**
     * Reads with Boolean.parseBoolean, which gives true only for "true" in any letter case and
     * false for every other text, null included; writes with toString, so true is stored as
     * "true".
     */
    private static final Converter<Boolean> BOOLEAN_CONVERTER = new Converter<Boolean>()
    {
        private static final long serialVersionUID = 5047033886205733412L;

        @Override
        public Boolean convert(String dbValue)
        {
            return Boolean.parseBoolean(dbValue);
        }

        @Override
        public String convert(Boolean object)
        {
            // The writing direction dereferences its argument, so it needs a non-null Boolean.
            return object.toString();
        }

        @Override
        public Class<?> classToProcess()
        {
            return Boolean.class;
        }
    };

    /**
     * Integer.valueOf accepts only a plain decimal int: "42" reads as 42 and is written back as
     * "42", while "12.0" or "3000000000" throws NumberFormatException.
     */
    private static final Converter<Integer> INTEGER_CONVERTER = new Converter<Integer>()
    {
        private static final long serialVersionUID = 8212073554638720338L;

        @Override
        public Integer convert(String dbValue)
        {
            return Integer.valueOf(dbValue);
        }

        @Override
        public String convert(Integer object)
        {
            return object.toString();
        }

        @Override
        public Class<?> classToProcess()
        {
            return Integer.class;
        }
    };

    /**
     * Float.valueOf accepts decimal and exponent forms, so "21.5" reads as 21.5f and "1e2" reads
     * as 100.0f; toString then writes that value as "100.0", so the stored text can change form
     * after a round trip.
     */
    private static final Converter<Float> FLOAT_CONVERTER = new Converter<Float>()
    {
        private static final long serialVersionUID = -9055356868811395732L;

        @Override
        public Float convert(String dbValue)
        {
            return Float.valueOf(dbValue);
        }

        @Override
        public String convert(Float object)
        {
            return object.toString();
        }

        @Override
        public Class<?> classToProcess()
        {
            return Float.class;
        }
    };

    /**
     * Read at every call by both array converters, for joining and for splitting; String.split
     * treats it as a regular expression, in which a plain comma matches only itself.
     */
    private static String SEPARATOR = ",";

    private static final Converter<String[]> STRING_ARRAY_CONVERTER = new Converter<String[]>()
    {
        private static final long serialVersionUID = 1L;

        @Override
        public String[] convert(String dbValue)
        {
            // split drops trailing empty pieces and keeps any spaces around commas, so "a,b,"
            // reads as {"a", "b"} and "a, b" reads as {"a", " b"}.
            return dbValue == null ? null : dbValue.split(SEPARATOR);
        }

        @Override
        public String convert(String[] object)
        {
            // Worked example: {"a", "b"} becomes "[a, b]" from Arrays.toString, then "a, b" once
            // the brackets are removed, then "a,b" once ", " is replaced by the separator.
            String res = Arrays.toString(object).replace("[", "").replace("]", "");
            if (res.contains(", "))
            {
                res = res.replace(", ", SEPARATOR);
            }
            return res;
        }

        @Override
        public Class<?> classToProcess()
        {
            return String[].class;
        }
    };

//</editor-fold>
    private static final Map<String, ProductCharacteristic<?>> nameToProductCharacteristic = new HashMap<>();

    /**
     * Both registry maps are declared above every self-registering constant because static
     * initialisers run in textual order; if they were declared below the constants, they would
     * still be null when the first constructor calls put. Keys are the exact, case-sensitive names
     * passed to the constructor.
     */
    private static final Map<String, Class<?>> nameToStoredType = new HashMap<>();

    /**
     * Stores an enum value as its name() text and reads it back with Enum.valueOf, which needs an
     * exact, case-sensitive match and throws IllegalArgumentException for an unknown name;
     * toString overrides therefore never change the stored form.
     */
    static class EnumConverter<E extends Enum<E>> implements Converter<E>
    {
        private static final long serialVersionUID = 9145412275476115416L;
        private final Class<E> enumClass;

        public EnumConverter(Class<E> enumClass)
        {
            this.enumClass = enumClass;
        }

        @Override
        public E convert(String dbValue)
        {
            return Enum.valueOf(enumClass, dbValue);
        }

        @Override
        public String convert(E object)
        {
            return object.name();
        }

        @Override
        public Class<?> classToProcess()
        {
            return enumClass;
        }
    }

    /**
     * Stores an enum array as the comma-joined names of its elements, for example two constants X
     * and Y written as "X,Y", and reads that text back element by element.
     */
    static class EnumArrayConverter<E extends Enum<E>> implements Converter<E[]>
    {
        private static final long serialVersionUID = 4305230311032362561L;
        private final Class<E> enumClass;

        public EnumArrayConverter(Class<E> enumClass)
        {
            this.enumClass = enumClass;
        }

        @Override
        @SuppressWarnings("unchecked")
        public E[] convert(String dbValue)
        {
            E[] enums = null;
            if (dbValue == null)
                enums = null;
            else
            {
                String[] name = dbValue.split(SEPARATOR);
                if (name != null && name.length > 0)
                {
                    // A generic E[] cannot be created with new, so Array.newInstance builds an
                    // array whose runtime component type is enumClass, and that is what makes the
                    // unchecked cast hold.
                    enums = (E[]) Array.newInstance(enumClass, name.length);
                    for (int i = 0; i < name.length; i++)
                    {
                        // One unknown name anywhere in the list aborts the whole read with
                        // IllegalArgumentException instead of being skipped.
                        enums[i] = Enum.valueOf(enumClass, name[i]);
                    }
                }
            }
            return enums;
        }

        @Override
        public String convert(E[] object)
        {
            String res = null;
            if (object == null)
                res = null;
            else
            {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < object.length; i++)
                {
                    // The separator goes in front of every element except the first, so the output
                    // never starts or ends with a comma and a one-element array has none.
                    if (i > 0)
                    {
                        sb.append(SEPARATOR);
                    }
                    String name = object[i].name();
                    sb.append(name);
                }
                res = sb.toString();
            }
            return res;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public Class<?> classToProcess()
        {
            // Reports the element enum class, not the array class.
            return enumClass;
        }
    }

    /**
     * A simple converter of String to &lt;T&gt; and vice versa
     *
     * @param <T> - the converted class type
     */
    interface Converter<T> extends Serializable
    {
        /**
         * Converts a value from string to T
         *
         * @param dbValue - the char sequence that represents the object at the
         * input string.
         * @return the converted object.
         */
        T convert(String dbValue);

        /**
         * Converts a value from T to string
         *
         * @param object - the object to convert to string.
         * @return the string representation of the object.
         */
        String convert(T object);

        /**
         * Holds the class that provided in this converter.
         *
         * @return the class.
         */
        Class<?> classToProcess();
    }

    private String characteristicName = null;

    /**
     * The characteristic can be serialized with its converter because the Converter interface
     * extends Serializable; the anonymous converters are created in a static context and carry no
     * reference to an enclosing instance.
     */
    private Converter<T> converter;

    /**
     * Private, so new characteristics are created only inside this class; registration happens
     * here, and a second constant with an existing name would replace the earlier entry in both
     * maps.
     */
    private ProductCharacteristic(String characteristicName, Converter<T> converter)
    {
        this.characteristicName = characteristicName;
        this.converter = converter;
        nameToProductCharacteristic.put(characteristicName, this);
        // The runtime class comes from the converter because generic type arguments such as T are
        // erased and cannot be read at run time.
        nameToStoredType.put(characteristicName, converter.classToProcess());
    }

    public String getCharacteristicName()
    {
        return characteristicName;
    }

    public T convert(String dbValue)
    {
        // Which exceptions can arise depends on the converter, for example NumberFormatException
        // for an integer characteristic given non-numeric text.
        return converter.convert(dbValue);
    }

    public String convert(T object)
    {
        return converter.convert(object);
    }

    /**
     * Returns the raw type because the map holds wildcard entries, and returns null for any name
     * never registered; callers learn the value class from getStoredType.
     */
    public static ProductCharacteristic getProductCharacteristic(String characteristicName)
    {
        return nameToProductCharacteristic.get(characteristicName);
    }

    /**
     * Example: "HasBattery" gives Boolean.class, an enum characteristic gives its enum class, and
     * an unregistered name gives null.
     */
    public static Class<?> getStoredType(String characteristicName)
    {
        return nameToStoredType.get(characteristicName);
    }

    public static Set<String> getAllCharacteristicNames()
    {
        // Returns a fresh copy, so callers can change the set without touching the registry; the
        // iteration order is unspecified.
        return new HashSet<>(nameToProductCharacteristic.keySet());
    }

  //<editor-fold defaultstate="collapsed" desc="Product Characteristics">
    //<editor-fold defaultstate="collapsed" desc="Enum Characteristics">
    public static final ProductCharacteristic<VendorName> Vendor = new ProductCharacteristic<VendorName>("Vendor", new EnumConverter<VendorName>(VendorName.class));

    public static final ProductCharacteristic<DashboardItemAction> MainDashboardAction = new ProductCharacteristic<DashboardItemAction>("MainDashboardAction", new EnumConverter<DashboardItemAction>(DashboardItemAction.class));

    public static final ProductCharacteristic<SupportedDeviceMode> SupportedModeWhenProtectionOff = new ProductCharacteristic<SupportedDeviceMode>("SupportedModeWhenProtectionOff", new EnumConverter<SupportedDeviceMode>(SupportedDeviceMode.class));

    public static final ProductCharacteristic<SupportedDeviceMode> SupportedModeWhenProtectionPersonalized = new ProductCharacteristic<SupportedDeviceMode>("SupportedModeWhenProtectionPersonalized", new EnumConverter<SupportedDeviceMode>(SupportedDeviceMode.class));

    public static final ProductCharacteristic<SupportedDeviceMode> SupportedModeWhenProtectionOn = new ProductCharacteristic<SupportedDeviceMode>("SupportedModeWhenProtectionOn", new EnumConverter<SupportedDeviceMode>(SupportedDeviceMode.class));
    
    /**
     * The diamond infers the type argument from the declared field type, SensorTriggerMode, so the
     * result is the same as the explicit form used above.
     */
    public static final ProductCharacteristic<SensorTriggerMode> TriggerAlertsWhenArmed = new ProductCharacteristic<>("TriggerAlertsWhenArmed", new EnumConverter<SensorTriggerMode>(SensorTriggerMode.class));
    
    public static final ProductCharacteristic<SensorTriggerMode> TriggerAlertsWhenDisarmed = new ProductCharacteristic<>("TriggerAlertsWhenDisarmed", new EnumConverter<SensorTriggerMode>(SensorTriggerMode.class));

    public static final ProductCharacteristic<SensorTriggerMode> TriggerAlertsWhenCustomized = new ProductCharacteristic<>("TriggerAlertsWhenCustomized", new EnumConverter<SensorTriggerMode>(SensorTriggerMode.class));

  //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Integer Characteristics">
    public static final ProductCharacteristic<Integer> DeviceSerialMinKeyValue = new ProductCharacteristic<Integer>("DeviceSerialMinKeyValue", INTEGER_CONVERTER);

    /**
     * Characteristics of one type share a single converter instance, since the converters hold no
     * per-characteristic state.
     */
    public static final ProductCharacteristic<Integer> DeviceSerialMaxKeyValue = new ProductCharacteristic<Integer>("DeviceSerialMaxKeyValue", INTEGER_CONVERTER);
  //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="String Characteristics">
    public static final ProductCharacteristic<String> VirtualSerialNumber = new ProductCharacteristic<String>("VirtualSerialNumber", STRING_CONVERTER);

    public static final ProductCharacteristic<String> DashboardUIClassName = new ProductCharacteristic<String>("DashboardUIClassName", STRING_CONVERTER);

    public static final ProductCharacteristic<String> SettingsIconClassName = new ProductCharacteristic<String>("SettingsIconClassName", STRING_CONVERTER);

    public static final ProductCharacteristic<String> ProductIconClassName = new ProductCharacteristic<String>("ProductIconClassName", STRING_CONVERTER);

    public static final ProductCharacteristic<String> SubCategory = new ProductCharacteristic<String>("SubCategory", STRING_CONVERTER);

    public static final ProductCharacteristic<String> CategoryForSettingsPage = new ProductCharacteristic<String>("CategoryForSettingsPage", STRING_CONVERTER);

    /**
     * Kept as text by the string converter, so any leading zeros survive unchanged, which an
     * integer converter would not guarantee.
     */
    public static final ProductCharacteristic<String> ProductEAN = new ProductCharacteristic<String>("ProductEAN", STRING_CONVERTER);

    public static final ProductCharacteristic<String> Model = new ProductCharacteristic<String>("Model", STRING_CONVERTER);

    public static final ProductCharacteristic<String> DefaultMeasurementUnit = new ProductCharacteristic<String>("DefaultMeasurementUnit", STRING_CONVERTER);

    public static final ProductCharacteristic<String> DefaultDisplayName = new ProductCharacteristic<String>("DefaultDisplayName", STRING_CONVERTER);

    public static final ProductCharacteristic<String> Manufacturer = new ProductCharacteristic<String>("Manufacturer", STRING_CONVERTER);

  //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Float Characteristics">
    public static final ProductCharacteristic<Float> ProductWeight = new ProductCharacteristic<>("ProductWeight", FLOAT_CONVERTER);

    public static final ProductCharacteristic<Float> MinimalAddValue = new ProductCharacteristic<>("MinimalAddValue", FLOAT_CONVERTER);
  //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Boolean Characteristics">
    public static final ProductCharacteristic<Boolean> HasBattery = new ProductCharacteristic<>("HasBattery", BOOLEAN_CONVERTER);

    /**
     * Like every boolean characteristic, this one reads a missing or unrecognised stored value as
     * false instead of failing.
     */
    public static final ProductCharacteristic<Boolean> HasFixedDisplayName = new ProductCharacteristic<>("HasFixedDisplayName", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsWifiEnabled = new ProductCharacteristic<>("IsWifiEnabled", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsWifiScanEnabled = new ProductCharacteristic<>("IsWifiScanEnabled", BOOLEAN_CONVERTER);
    
    public static final ProductCharacteristic<Boolean> IsSupportDualWifi = new ProductCharacteristic<>("IsSupportDualWifi", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsMovableCamera = new ProductCharacteristic<>("IsMovableCamera", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsZoomAvailable = new ProductCharacteristic<>("IsZoomAvailable", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportDhcpClient = new ProductCharacteristic<>("SupportDhcpClient", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportMultiActionsScenario = new ProductCharacteristic<>("SupportMultiActionsScenario", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportMultiActionsScenarioDelays = new ProductCharacteristic<>("SupportMultiActionsScenarioDelays", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportDhcpServer = new ProductCharacteristic<>("SupportDhcpServer", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> HasBuiltInSpeaker = new ProductCharacteristic<>("HasBuiltInSpeaker", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> ProvidesNonEventScenarios = new ProductCharacteristic<>("ProvidesNonEventScenarios", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsGeneral = new ProductCharacteristic<>("IsGeneral", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> ShouldSaveDeviceStatistics = new ProductCharacteristic<>("ShouldSaveDeviceStatistics", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsNew = new ProductCharacteristic<>("IsNew", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> ShouldBeSplitted = new ProductCharacteristic<>("ShouldBeSplitted", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsBuiltIn = new ProductCharacteristic<>("IsBuiltIn", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsManagableScenarioExecution = new ProductCharacteristic<>("IsManagableScenarioExecution", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SkipInPairingWizard = new ProductCharacteristic<>("SkipInPairingWizard", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsThermostatModeSupported = new ProductCharacteristic<>("IsThermostatModeSupported", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsFanSupported = new ProductCharacteristic<>("IsFanSupported", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsUserCodeSupported = new ProductCharacteristic<>("IsUserCodeSupported", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> IsDoorLockAdvancedSettingsSupported = new ProductCharacteristic<>("IsDoorLockAdvancedSettingsSupported", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SkipLogLowBattery = new ProductCharacteristic<>("SkipLogLowBattery", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SkipLogAlive = new ProductCharacteristic<>("SkipLogAlive", BOOLEAN_CONVERTER);
    
    public static final ProductCharacteristic<Boolean> IsSleepingDevice = new ProductCharacteristic<>("IsSleepingDevice", BOOLEAN_CONVERTER);

    /**
     * Despite sitting in the boolean section, this one is a float; the converter passed in, not
     * the editor section, decides the value type.
     */
    public static final ProductCharacteristic<Float> MinHeatTemperature = new ProductCharacteristic<>("MinHeatTemperature", FLOAT_CONVERTER);

    public static final ProductCharacteristic<Float> MaxHeatTemperature = new ProductCharacteristic<>("MaxHeatTemperature", FLOAT_CONVERTER);

    public static final ProductCharacteristic<Float> MinCoolTemperature = new ProductCharacteristic<>("MinCoolTemperature", FLOAT_CONVERTER);

    public static final ProductCharacteristic<Float> MaxCoolTemperature = new ProductCharacteristic<>("MaxCoolTemperature", FLOAT_CONVERTER);
    
    public static final ProductCharacteristic<ThermostatOperationalControl> ThermostatOperationalControlType = new ProductCharacteristic<>("ThermostatOperationalControlType", new EnumConverter<ThermostatOperationalControl>(ThermostatOperationalControl.class));
    
    /**
     * Non-numeric stored text for this one throws NumberFormatException on reading.
     */
    public static final ProductCharacteristic<Integer> DelayEventHandlingTime = new ProductCharacteristic<>("DelayEventHandlingTime", INTEGER_CONVERTER);
    
    public static final ProductCharacteristic<Boolean> SupportsGraceTime = new ProductCharacteristic<>("SupportsGraceTime", BOOLEAN_CONVERTER);
    
    public static final ProductCharacteristic<Boolean> TriggerRecordingOnAlert = new ProductCharacteristic<>("TriggerRecordingOnAlert", BOOLEAN_CONVERTER);

    /**
     * This key starts with a lowercase letter; lookups by name are case-sensitive, so callers must
     * use exactly this spelling.
     */
    public static final ProductCharacteristic<LogRecordReason> sensorDetectionLogRecordReason = new ProductCharacteristic<>("sensorDetectionLogRecordReason", new EnumConverter<LogRecordReason>(LogRecordReason.class));

    /**
     * Also lowercase-initial, so the same exact-spelling rule applies to this key as to the one
     * above.
     */
    public static final ProductCharacteristic<CameraPairingConnectivityType> cameraPairingConnectivityType = new ProductCharacteristic<>("cameraPairingConnectivityType", new EnumConverter<CameraPairingConnectivityType>(CameraPairingConnectivityType.class));
    
    public static final ProductCharacteristic<Boolean> SupportViewOnDemand = new ProductCharacteristic<>("SupportViewOnDemand", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Integer> DeviceMatchingOrder = new ProductCharacteristic<>("DeviceMatchingOrder", INTEGER_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportReboot = new ProductCharacteristic<>("SupportReboot", BOOLEAN_CONVERTER);

    public static final ProductCharacteristic<Boolean> SupportWPS = new ProductCharacteristic<>("SupportWPS", BOOLEAN_CONVERTER);
    
    /**
     * The last registration in the class; any characteristic added below it registers in the same
     * way, as long as it stays below the two map declarations.
     */
    public static final ProductCharacteristic<VideoSessionActionContext> VideoRecordingSupportType = new ProductCharacteristic<>("VideoRecordingSupportType", new EnumConverter<VideoSessionActionContext>(VideoSessionActionContext.class));
    
  //</editor-fold>
  //</editor-fold>
}
